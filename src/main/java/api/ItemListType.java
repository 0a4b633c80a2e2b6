package api;

import model.MovitInstance;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Exists only to carry List<MovitInstance> as the type argument of its superclass.
 */
public final class ItemListType extends TypeToken<List<MovitInstance>> {
}
