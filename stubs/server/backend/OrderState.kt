/*
 * The backend stand-in's data for the order screens (bill, evaluation, carpool route, pushed and cancelled orders) (see State.kt).
 */
package backend

class OrderState
