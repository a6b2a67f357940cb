// Stand-in for Cling's org.fourthline.cling.registry.Registry (Cling is not served): the registry of
// found devices (types only).
package org.fourthline.cling.registry;

public interface Registry {
}
