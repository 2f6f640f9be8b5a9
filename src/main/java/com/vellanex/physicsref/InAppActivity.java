/*
 * Stand-in for the Kindle store's purchase screen: billing is not rebuilt here. Like
 * MasterInAppClass it answers unpaid (RESULT_CANCELED), writes no purchase flag and closes.
 */
package com.vellanex.physicsref;

/**
 * Adds nothing to MasterInAppClass. The grid starts it by class when Global.market is "kindle".
 */
public class InAppActivity extends MasterInAppClass {
}
