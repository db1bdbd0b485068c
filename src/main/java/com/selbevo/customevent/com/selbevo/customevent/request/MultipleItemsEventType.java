/*
 * Names the one multi-item event kind.
 */
package com.selbevo.customevent.com.selbevo.customevent.request;

public enum MultipleItemsEventType {
    UserAbandonedCartWithItems
}
