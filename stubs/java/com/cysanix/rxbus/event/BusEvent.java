// Stand-in for the in-house RxBus library's event marker, not the real library.
package com.cysanix.rxbus.event;

public interface BusEvent {
}
