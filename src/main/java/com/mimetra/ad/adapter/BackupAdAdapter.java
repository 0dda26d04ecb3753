package com.mimetra.ad.adapter;

/**
 * Marker interface with no methods; the type alone identifies implementations.
 */
public interface BackupAdAdapter {
}
