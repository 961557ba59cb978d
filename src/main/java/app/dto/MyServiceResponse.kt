package app.dto
