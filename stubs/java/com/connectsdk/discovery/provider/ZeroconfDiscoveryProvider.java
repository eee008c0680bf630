// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryProvider;

public class ZeroconfDiscoveryProvider implements DiscoveryProvider {
}
