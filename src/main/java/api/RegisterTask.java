package api;

/**
 * Retry delays of the device registration, shared by the activator.
 */
public class RegisterTask {
    public static final long[] slowRetryDelays = {60 * 1000L, 60 * 1000L, 3 * 60 * 1000L, 10 * 60 * 1000L};
}
