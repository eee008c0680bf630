/*
 * Empty public class with no fields or methods; nothing in it runs.
 */
package io.velbetia.gamechanger;

public class DataBindingTriggerClass {
}
