// Stand-in: the maker's library.
package com.viterbi.common.widget.dialog;

public interface ConfirmDialog {
    interface OnDialogClickListener {
        void confirm();
        void cancel();
    }
}
