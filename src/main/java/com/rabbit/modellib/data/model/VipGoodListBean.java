package com.rabbit.modellib.data.model;

/**
 * Nested in a payload model; nothing reads its fields, so none are mapped.
 */
public class VipGoodListBean {
}
