package cn.seldenor.lpublic;

/**
 * The binding variable ids of the lpublic module (generated in a Gradle build).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int item = 2;
    public static final int paymentItem = 3;
}
