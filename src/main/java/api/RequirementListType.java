/*
 * Carries List<Requirement> as a Gson type token for reading stored requirement lists.
 */
package api;

import fi.calnebex.optigocustomerapp.models.Requirement;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RequirementListType extends TypeToken<List<Requirement>> {
}
