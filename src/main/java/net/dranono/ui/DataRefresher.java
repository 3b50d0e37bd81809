package net.dranono.ui;

public class DataRefresher {
}
