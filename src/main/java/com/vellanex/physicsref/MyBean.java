package com.vellanex.physicsref;

/**
 * An item of ScrollAdapter's list; the adapter reads its items from the application.
 */
public class MyBean {
}
