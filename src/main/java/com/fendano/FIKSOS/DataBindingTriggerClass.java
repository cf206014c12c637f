package com.fendano.FIKSOS;

/**
 * Just a trigger class for Databinding.
 */

public class DataBindingTriggerClass {
}
