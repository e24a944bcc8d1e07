/*
 * Marker interface with no methods; implementers owe no behaviour.
 */
package com.miviren.commonsdk;

public interface WFBoundCallBack {
}
