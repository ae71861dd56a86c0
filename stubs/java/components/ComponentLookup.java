// Stand-in for firebase-components' ComponentContainer as AbstractComponentContainer sees it
// (get = getProvider, setOf = getProviderSet, getProvider = providerOf, setOfProvider = setProviderOf).
package components;

import java.util.Set;

import inject.InstanceProvider;

public interface ComponentLookup {
    Object getProvider(Class clazz);

    Set getProviderSet(Class clazz);

    InstanceProvider providerOf(Class clazz);

    InstanceProvider setProviderOf(Class clazz);
}
