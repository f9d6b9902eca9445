package cn.seldenor.lpublic;

/**
 * The binding variable ids of the lpublic module (generated in a Gradle build). value is the id
 * with which an observable field reports a change of its value.
 */
public class BR {
    public static final int _all = 0;
    public static final int value = 0;
    public static final int viewModel = 1;
    public static final int item = 2;
    public static final int paymentItem = 3;
}
