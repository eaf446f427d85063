package com.kd.logic.api.model;

import java.io.Serializable;

/**
 * 可序列化传递的数据对象
 */
public interface Payload extends Serializable{
}
