package com.kd.logic.api;

/**
 * Marker for the objects a parser makes from one server reply (errcode, errmsg, data), as the
 * request classes in com.kd.logic.net carry them. The reply classes in api.result name it through
 * their own marker, Response.
 */
public interface ApiResult {
}
