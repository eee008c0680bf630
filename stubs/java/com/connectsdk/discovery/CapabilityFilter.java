// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.discovery;

import java.util.ArrayList;
import java.util.List;

public class CapabilityFilter {
    public List<String> capabilities = new ArrayList<>();

    public CapabilityFilter(List<String> capabilities) {
        this.capabilities.addAll(capabilities);
    }
}
