/*
 * An empty event whose arrival alone signals a successful payment.
 */
package com.lanrotro.basicmodule.event.pay

class PaySuccessEvent
