package net.dranono.session;

public class Session {
}
