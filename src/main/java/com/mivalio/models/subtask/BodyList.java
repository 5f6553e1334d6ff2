package com.mivalio.models.subtask;

import java.util.ArrayList;

/**
 * One row of a Table custom field.
 */
public class BodyList extends ArrayList<Body> {
}
