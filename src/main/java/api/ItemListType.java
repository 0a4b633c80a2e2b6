package api;

import model.InstanceInfo;

import java.util.List;

import y3.a_2;

/**
 * Exists only to carry List<InstanceInfo> as the type argument of its superclass.
 */
public final class ItemListType extends a_2<List<InstanceInfo>> {
}
