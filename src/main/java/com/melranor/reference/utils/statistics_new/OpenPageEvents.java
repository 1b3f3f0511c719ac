/*
 * Holds a single constant, registration; name() gives its string form.
 */
package com.melranor.reference.utils.statistics_new;

/** The pages whose opening is counted. */
public enum OpenPageEvents {
  registration
}
