/*
 * Serializable bean that declares no fields or methods of its own.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSSport implements Serializable {
}
