/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class RedeemIntegralInfo implements Serializable {
}
