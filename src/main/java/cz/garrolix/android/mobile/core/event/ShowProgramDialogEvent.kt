/*
 * Carries a non-null program and a boolean flag, both plain Java fields.
 */
package cz.garrolix.android.mobile.core.event

import cz.garrolix.androidapi.model.Program

class ShowProgramDialogEvent(@JvmField val program: Program, @JvmField val newEpg: Boolean)
