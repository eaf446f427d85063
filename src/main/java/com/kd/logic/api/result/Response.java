package com.kd.logic.api.result;

/**
 * 响应对象实现的标记接口。
 */
public interface Response extends com.kd.logic.api.ApiResult {
}
