package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * Texts of a form (Datum.labels); no field is read.
 */
public class Labels implements Serializable {
}
