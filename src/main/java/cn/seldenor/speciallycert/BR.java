package cn.seldenor.speciallycert;

/**
 * The binding variable ids of the certification host module (generated in a Gradle build).
 */
public class BR {
    public static final int _all = 0;
    public static final int cityViewModel = 2;
    public static final int viewModel = 19;
    public static final int item = 29;
    public static final int hotCityViewModel = 30;
    public static final int currentCityViewModel = 31;
    public static final int cityItemViewModel = 32;
}
