/*
 * Enum with three values: API, VOD_API and RAW.
 */
package cz.garrolix.androidapi

enum class ApiType {
    API,
    VOD_API,
    RAW
}
