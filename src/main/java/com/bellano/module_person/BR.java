package com.bellano.module_person;

/**
 * The binding variable ids of the personal centre module (generated in a Gradle build).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 19;
    public static final int modeCar = 31;
}
