package com.melsanor.live.data;

/**
 * A promotion of the room as the promote repository keeps it.
 */
public class PromoteEntry {
}
