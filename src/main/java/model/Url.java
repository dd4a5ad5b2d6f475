package model;

/**
 * Model class for loads from a URL.
 */
public class Url {
}
