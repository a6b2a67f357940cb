/*
 * Marks a failure in handling API data as a checked IOException. Each constructor passes straight
 * through to BaseIOException, so message and cause handling match it.
 */
package com.zaltenex.newclass.exception;

/**
 * 处理API数据异常类
 */
public class ApiException extends BaseIOException {

	private static final long serialVersionUID = 2676305127785190L;

	public ApiException() {
		super();
	}

	public ApiException(String detailMsg) {
		super(detailMsg);
	}

	public ApiException(String detailMsg, Throwable throwable) {
		super(detailMsg, throwable);
	}

	public ApiException(Throwable throwable) {
		super(throwable);
	}
}
