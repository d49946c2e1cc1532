package com.fenvevia.tzz;

/**
 * Data-binding variable ids. The binding classes hard-code their own ids (1 to 13); only _all is
 * named here because several layouts use one id for differently named variables.
 */
public class BR {
    public static final int _all = 0;
}
