/*
 * Wraps the DrmRegistrationInfo that OldParser.parseDrmRegistration reads from the info object.
 */
package cz.garrolix.androidapi.model

class DrmRegistration(val info: DrmRegistrationInfo)
