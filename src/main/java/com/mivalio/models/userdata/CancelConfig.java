package com.mivalio.models.userdata;

/**
 * Entry of the app configuration's cancel_config list; no field is read.
 */
public class CancelConfig {
}
