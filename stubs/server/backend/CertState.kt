/*
 * The backend stand-in's data for certification (see State.kt).
 */
package backend

class CertState
