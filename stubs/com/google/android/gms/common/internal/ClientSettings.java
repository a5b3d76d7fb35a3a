package com.google.android.gms.common.internal;

/** Stand-in for Play services: the settings that a client is built with; nothing here reads them. */
public final class ClientSettings {
}
