console.log("game v2");
