/*
 * Declares an empty presenter interface with no methods.
 */
package com.zaltenex.newclass.discover.presenter;

public interface IDynamicCommitPresenter {
}
