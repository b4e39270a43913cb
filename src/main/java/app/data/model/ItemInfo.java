package app.data.model;

/**
 * Entry of ItemListResponse. Nothing reads its fields, so none are mapped.
 */
public class ItemInfo {
}
