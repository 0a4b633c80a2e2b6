package api;

import fi.calnebex.optigocustomerapp.models.Requirement;

import java.util.List;

import y3.a_2;

/**
 * Exists only to carry List<Requirement> as the type argument of its superclass.
 */
public final class RequirementListType extends a_2<List<Requirement>> {
}
