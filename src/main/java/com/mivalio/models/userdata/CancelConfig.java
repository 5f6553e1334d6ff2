package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * Entry of the app configuration's cancel_config list; no field is read.
 */
public class CancelConfig implements Serializable {
}
