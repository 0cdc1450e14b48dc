// Stand-in: the maker's library.
package com.viterbi.common.base;

public interface BasePresenter {
}
