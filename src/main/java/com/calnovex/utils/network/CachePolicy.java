/*
 * Lists three ways a request may use cached data and the network.
 */
package com.calnovex.utils.network;

public enum CachePolicy {
    CACHE_IF_EXCEPTION_NETWORK, CACHE_THEN_NETWORK, NETWORK_ONLY
}
