/*
 * Immutable description of an extra a booking can request, read through getters; the boxed id may
 * be null.
 */
package fi.calnebex.optigocustomerapp.models;

/**
 * An extra a booking can ask for. type is "Accessible", "Animal" or "Electric"; the id is what a
 * booking sends in requirementIds.
 */
public final class Requirement {
    /**
     * Kotlin code reaches a companion object as Requirement.Companion, so the holder is exposed
     * under that name.
     */
    public static final RequirementCompanion Companion = new RequirementCompanion();

    private final Integer id;
    private final String name;
    private final String type;

    public Requirement(Integer id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** Holder the settings parser refers to while building requirements; it has no state. */
    public static final class RequirementCompanion {
        /**
         * Private, so the Companion field holds the only instance.
         */
        private RequirementCompanion() {
        }
    }
}
