/*
 * Keeps the original failure as its cause when CPU times cannot be read.
 */
package cz.garrolix.android.resourceinfo

class CpuInfoUnavailableException(cause: Throwable) : Exception(cause)
